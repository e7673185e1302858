// Stand-in for AppMetrica's DoNotInline: marks a class that the code shrinker keeps as it is.
package com.yandex.metrica;

public @interface DoNotInline {
}
