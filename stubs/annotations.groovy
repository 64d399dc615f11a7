// Stand-in for the host editor platform.
package org.jetbrains.annotations

import static java.lang.annotation.ElementType.TYPE_USE

@java.lang.annotation.Target(TYPE_USE) @interface NotNull {}

@java.lang.annotation.Target(TYPE_USE) @interface Nullable {}
