package uk.co.ixrerix.vectorial.core

// Plain logging to stderr, one line per message.

fun severe(message: String) = System.err.println("SEVERE: $message")

/**
 * Prints the throwable's stack trace as well as its message.
 */
fun severe(throwable: Throwable) {
    // printStackTrace writes to stderr as well, and its first line repeats this one.
    System.err.println("SEVERE: $throwable")
    throwable.printStackTrace()
}

fun warn(message: String) = System.err.println("WARNING: $message")

fun info(message: String) = System.err.println("INFO: $message")
