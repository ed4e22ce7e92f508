@NullMarked
package pro.brilano.inference.web;

import org.jspecify.annotations.NullMarked;
