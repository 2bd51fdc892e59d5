/*
 * Lists the two segments, core and contributed, that groups belong to.
 */
package uk.q3c.build.creator.kayman

enum class Segment{core, contributed}
