package uk.q3c.build.creator.kayman

/**
 * The scope of a [KaymanShared] group, which names the group: the [ServiceOrGroupScope] values other than shared.
 */
enum class SharedScope {club, member, kayman, system}
