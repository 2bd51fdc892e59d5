/*
 * Unchecked exception for Kayman build failures, carrying only a message.
 */
package uk.q3c.build.creator.kayman

class KaymanBuilderException(msg: String) : RuntimeException(msg)
