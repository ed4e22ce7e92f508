@NullMarked
package pro.brilano.inference.api.instance;

import org.jspecify.annotations.NullMarked;
