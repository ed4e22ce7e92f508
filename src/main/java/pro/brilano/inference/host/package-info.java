/**
 * Makes unannotated types throughout the host package non-null unless they are marked nullable.
 */
@NullMarked
package pro.brilano.inference.host;

import org.jspecify.annotations.NullMarked;
