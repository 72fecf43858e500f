/* Stands in for the game's native library ownlibxml, which is not here. It is empty: the Java
 * side only loads it. */
