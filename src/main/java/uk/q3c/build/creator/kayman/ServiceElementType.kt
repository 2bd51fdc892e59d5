/*
 * Kinds of service element, with reactor and replicator used in element names.
 */
package uk.q3c.build.creator.kayman

enum class ServiceElementType { ui, reactor, replicator }
