/*
 * Keeps users in memory keyed by id, and lookup by email scans them all. findOrCreate is
 * synchronized, so concurrent calls for one email make one user, named after that email.
 */
package models

case class User(id: UUID, email: String, fullName: String, institution: String, followedSpaces: List[UUID])

object User {
  private val users = collection.concurrent.TrieMap.empty[UUID, User]

  def findById(id: UUID) = users.get(id)

  def findByEmail(email: String) = users.values.find(_.email == email)

  def findOrCreate(email: String) = synchronized {
    findByEmail(email).getOrElse(save(User(UUID.generate(), email, email, "", Nil)))
  }

  def save(user: User) = { users(user.id) = user; user }
}
