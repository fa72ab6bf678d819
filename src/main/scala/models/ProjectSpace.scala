/*
 * Keeps spaces in memory in a concurrent map keyed by id; save inserts or replaces and returns its
 * argument, and all lists them in no set order.
 */
package models

import java.util.Date

case class ProjectSpace(id: UUID, name: String, description: String, created: Date, creator: UUID, status: String,
  userRoles: Map[UUID, String], requests: List[UUID], extractors: List[String], stagingArea: List[String])

object ProjectSpace {
  private val spaces = collection.concurrent.TrieMap.empty[UUID, ProjectSpace]

  def all = spaces.values.toList

  def findById(id: UUID) = spaces.get(id)

  def save(space: ProjectSpace) = { spaces(space.id) = space; space }
}
