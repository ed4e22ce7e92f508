@NullMarked
package pro.brilano.inference.api.host;

import org.jspecify.annotations.NullMarked;
