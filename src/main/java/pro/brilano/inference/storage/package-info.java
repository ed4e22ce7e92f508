@NullMarked
package pro.brilano.inference.storage;

import org.jspecify.annotations.NullMarked;
