/**
 * Every type usage in this package is non-null by default unless marked otherwise.
 */
@NullMarked
package pro.brilano.inference.api.runtime;

import org.jspecify.annotations.NullMarked;
