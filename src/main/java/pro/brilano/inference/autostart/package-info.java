/**
 * Every type usage in this package is non-null by default unless marked otherwise.
 */
@NullMarked
package pro.brilano.inference.autostart;

import org.jspecify.annotations.NullMarked;
