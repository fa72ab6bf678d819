/*
 * Handles project spaces: listing, creating, editing, membership and extractor choice. Access is
 * checked in layers. withSpace answers 404 for an unknown id, view also requires the space to be
 * public or the user to hold any role, and admin requires sign-in first and the Admin role last. A
 * failed check ends in the matching error page or redirect. Changes go straight to
 * ProjectSpace.save and end in a redirect.
 */
import Routes.{prefix => _prefix}

package controllers {

import java.time.Instant
import java.util.Date
import models.{ProjectSpace, UUID, User}
import play.api.Play.current
import play.api.mvc._
import scala.util.Try

class Spaces extends Pages {
  private val roles = Seq("Admin", "Editor", "Viewer")

  /**
   * Read from the running application's configuration on each call; empty when the key is absent.
   */
  private def extractorNames = current.configuration.getStringSeq("extractors").getOrElse(Nil)
  private def emailOf(id: UUID) = User.findById(id).fold(id.stringify)(_.email)
  private def url(id: UUID, rest: String = "") = _prefix + "spaces/" + id + rest
  private def spaceList(spaces: Seq[ProjectSpace]) = ul(spaces.map(s => link(url(s.id), s.name) + " " + s.created.toInstant))
  private def members(s: ProjectSpace) = ul(s.userRoles.toSeq.map { case (id, role) => esc(emailOf(id) + ": " + role) })
  private def member(s: ProjectSpace, user: Option[User]) = user.exists(u => s.userRoles.contains(u.id))
  private def canSee(s: ProjectSpace, user: Option[User]) = s.status == "public" || member(s, user)
  private def withSpace(id: UUID)(f: ProjectSpace => Result) = ProjectSpace.findById(id).fold(notFound("No space " + id))(f)

  /**
   * The redirect carries resourceType=space so the error page offers a join-request link.
   */
  private def view(id: UUID, user: Option[User])(f: ProjectSpace => Result) = withSpace(id) { s =>
    if (canSee(s, user)) f(s)
    else Redirect(_prefix + "error/notAuthorized", Map("msg" -> Seq("You may not see this space."), "id" -> Seq(id.stringify), "resourceType" -> Seq("space")))
  }

  /**
   * A signed-in non-member of a private space is sent to notAuthorized, not noPermissions, because
   * view runs before the role check.
   */
  private def admin(id: UUID)(f: ProjectSpace => Result)(implicit request: RequestHeader) = signedIn { u =>
    view(id, Some(u)) { s =>
      if (s.userRoles.get(u.id).contains("Admin")) f(s)
      else Redirect(_prefix + "error/noPermissions", Map("msg" -> Seq("Only admins may do this.")))
    }
  }

  private def spaceForm(status: Status, name: String, description: String, spaceStatus: String, id: Option[UUID], msg: String) =
    page(status, "Space", p(msg) + form(_prefix + "spaces/submit", input("name", name), input("description", description),
      input("status", spaceStatus), id.fold("")(i => s"""<input type="hidden" name="space_id" value="${esc(i.stringify)}">""")))

  def list(when: String, date: String, size: Int, mode: String, owner: Option[String], showAll: Boolean, showPublic: Boolean, onlyTrial: Boolean, showOnlyShared: Boolean) = Action { implicit request =>
    val (u, creator) = (user, owner.map(User.findByEmail(_).map(_.id)))
    // An owner email that matches no user yields Some(None), which filters out every space; no
    // owner filters nothing. Results are sorted newest first.
    val shown = ProjectSpace.all.filter(s => canSee(s, u) && (showAll || member(s, u)) && creator.forall(_.contains(s.creator)) && (!showPublic || s.status == "public") &&
      (!onlyTrial || s.status == "trial") && (!showOnlyShared || member(s, u) && !u.exists(_.id == s.creator))).sortBy(-_.created.getTime)
    // With a date, "a" keeps the size spaces just after it, through takeRight on the newest-first
    // list; any other value keeps the newest size spaces before it. An unparsable date throws
    // inside Try and gives 400. Example: spaces at 0, 1 and 2 seconds, "a" with the 0s date and
    // size 1: [2s, 1s].takeRight(1) gives the 1s space.
    Try(if (date.isEmpty) shown.take(size) else {
      val d = Date.from(Instant.parse(date))
      if (when == "a") shown.filter(_.created.after(d)).takeRight(size) else shown.filter(_.created.before(d)).take(size)
    }).map(found => page(Ok, "Spaces", spaceList(found))).getOrElse(page(BadRequest, "Spaces", p("Bad date: " + date)))
  }

  def followingSpaces(index: Int, size: Int, mode: String) = Action { implicit request =>
    // Pages by index times size, so index 1 with size 1 skips the newest followed space; followed
    // ids with no stored space are dropped.
    signedIn(u => page(Ok, "Followed spaces", spaceList(u.followedSpaces.flatMap(ProjectSpace.findById).sortBy(-_.created.getTime).drop(index * size).take(size))))
  }

  def newSpace() = Action { implicit request => signedIn(_ => spaceForm(Ok, "", "", "private", None, "")) }

  def submit() = Action { implicit request =>
    val (name, description, status) = (field("name"), field("description"), field("status"))
    // space is by-name, so a new space and the creator's follow are only made once the name passes
    // the check.
    def save(id: Option[UUID])(space: => ProjectSpace) =
      if (name.isEmpty) spaceForm(BadRequest, name, description, status, id, "A name is required.")
      else Redirect(url(ProjectSpace.save(space).id))
    // An empty space_id means create; any other value edits that space and needs the Admin role
    // there.
    field("space_id") match {
      case "" => signedIn { u =>
        save(None) {
          val s = ProjectSpace(UUID.generate(), name, description, new Date, u.id, status, Map(u.id -> "Admin"), Nil, Nil, Nil)
          User.save(u.copy(followedSpaces = s.id :: u.followedSpaces))
          s
        }
      }
      case id => admin(UUID(id))(s => save(Some(s.id))(s.copy(name = name, description = description, status = status)))
    }
  }

  def getSpace(id: UUID, size: Int, direction: String) = Action { implicit request =>
    view(id, user) { s =>
      // Only "asc" keeps list order; every other value reverses it, so size 2 over a, b, c shows
      // c, b.
      val staged = if (direction == "asc") s.stagingArea else s.stagingArea.reverse
      page(Ok, s.name, p(s.description) + p("Status: " + s.status) + p("Created by " + emailOf(s.creator)) + members(s) +
        p("Extractors: " + s.extractors.mkString(", ")) + ul(staged.take(size).map(esc)))
    }
  }

  def updateSpace(id: UUID) = Action { implicit request => admin(id)(s => spaceForm(Ok, s.name, s.description, s.status, Some(s.id), "")) }

  def manageUsers(id: UUID) = Action { implicit request =>
    admin(id) { s =>
      page(Ok, s.name, members(s) + p("Requests:") + ul(s.requests.map(r => esc(emailOf(r)))) +
        form(url(s.id, "/invite"), input("email", ""), input("role", "Viewer")))
    }
  }

  def inviteToSpace(id: UUID) = Action { implicit request =>
    admin(id) { s =>
      val (email, role) = (field("email"), field("role"))
      if (email.isEmpty || !roles.contains(role)) page(BadRequest, "Invite", p("Give an email and a role."))
      else {
        // An unknown email gets a user record. A member's existing role is replaced, and any
        // pending request of theirs is removed.
        val invited = User.findOrCreate(email)
        ProjectSpace.save(s.copy(userRoles = s.userRoles + (invited.id -> role), requests = s.requests.filterNot(_ == invited.id)))
        Redirect(url(s.id, "/users"))
      }
    }
  }

  def addRequest(id: UUID) = Action { implicit request =>
    signedIn { u =>
      // Uses withSpace, not view, so non-members can ask to join private spaces; distinct stops
      // repeat requests.
      withSpace(id) { s =>
        if (member(s, Some(u))) page(Ok, s.name, p("You are a member already."))
        else {
          ProjectSpace.save(s.copy(requests = (s.requests :+ u.id).distinct))
          page(Ok, s.name, p("Your request was sent to the admins."))
        }
      }
    }
  }

  def stagingArea(id: UUID, index: Int, limit: Int) = Action { implicit request =>
    // The list is reversed and then paged by limit: a, b, c with index 1 and limit 2 becomes c, b,
    // a and leaves a.
    view(id, user)(s => page(Ok, s.name, ul(s.stagingArea.reverse.drop(index * limit).take(limit).map(esc))))
  }

  def selectExtractors(id: UUID) = Action { implicit request =>
    admin(id) { s =>
      page(Ok, s.name, form(url(s.id, "/extractors"), extractorNames.map(e =>
        s"""<input type="checkbox" name="extractors" value="${esc(e)}"${if (s.extractors.contains(e)) " checked" else ""}>${esc(e)}"""): _*))
    }
  }

  def updateExtractors(id: UUID) = Action { implicit request =>
    admin(id) { s =>
      // Keeps only the configured names that were ticked, in configured order; unknown values are
      // dropped, and ticking none clears the list.
      ProjectSpace.save(s.copy(extractors = extractorNames.filter(fields("extractors").contains).toList))
      Redirect(url(s.id))
    }
  }
}

}
