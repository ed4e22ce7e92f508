@NullMarked
package pro.brilano.inference.sample;

import org.jspecify.annotations.NullMarked;
