/**
 * Everything in this package is non-null unless marked Nullable.
 */
@NullMarked
package pro.brilano.inference.python;

import org.jspecify.annotations.NullMarked;
