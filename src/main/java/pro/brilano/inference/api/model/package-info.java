@NullMarked
package pro.brilano.inference.api.model;

import org.jspecify.annotations.NullMarked;
