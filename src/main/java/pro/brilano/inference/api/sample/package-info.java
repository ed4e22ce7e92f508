@NullMarked
package pro.brilano.inference.api.sample;

import org.jspecify.annotations.NullMarked;
