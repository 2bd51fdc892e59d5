/*
 * Unchecked exception raised when names or providers break Kayman naming rules.
 */
package uk.q3c.build.creator.kayman

class NamingConventionException(msg: String) : RuntimeException(msg)
