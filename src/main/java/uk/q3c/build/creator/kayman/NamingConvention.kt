/*
 * Holds the GitLab root URL used to build group project URIs.
 */
package uk.q3c.build.creator.kayman

const val gitLabRoot = "https://gitlab.com"
