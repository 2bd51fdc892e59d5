/*
 * Interface for shared group elements, tying each one to its parent KaymanShared.
 */
package uk.q3c.build.creator.kayman

interface SharedElement : ServiceOrGroupElement {
    val parent: KaymanShared
}
