@NullMarked
package pro.brilano.inference.api.autostart;

import org.jspecify.annotations.NullMarked;
