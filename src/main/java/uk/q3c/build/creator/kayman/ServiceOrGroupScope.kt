package uk.q3c.build.creator.kayman

/**
 * The scope of a service or group, used as the prefix of [KaymanServiceOrGroup.serviceOrGroupName].
 */
enum class ServiceOrGroupScope {club, member, kayman, system, shared}
