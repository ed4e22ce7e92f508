/**
 * Types in this package are non-null unless annotated Nullable.
 */
@NullMarked
package pro.brilano.inference.runtime;

import org.jspecify.annotations.NullMarked;
