/**
 * Makes every type use in this package non-null unless marked Nullable.
 */
@NullMarked
package pro.brilano.inference.model;

import org.jspecify.annotations.NullMarked;
