package pb

/** The JVM type descriptor of a class, under its minified name: int gives "I", String gives "Ljava/lang/String;". */
object c_2 {
    @JvmStatic
    fun b(type: Class<*>): String = when {
        type.isPrimitive -> when (type) {
            java.lang.Void.TYPE -> "V"
            java.lang.Boolean.TYPE -> "Z"
            java.lang.Character.TYPE -> "C"
            java.lang.Byte.TYPE -> "B"
            java.lang.Short.TYPE -> "S"
            java.lang.Integer.TYPE -> "I"
            java.lang.Float.TYPE -> "F"
            java.lang.Long.TYPE -> "J"
            else -> "D"
        }
        // An array's own name is already in descriptor form, e.g. "[Ljava.lang.String;".
        type.isArray -> type.name.replace('.', '/')
        else -> "L" + type.name.replace('.', '/') + ";"
    }
}
