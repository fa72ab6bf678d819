/*
 * Shows and edits user profiles. Editing always acts on the signed-in user, while viewing works by
 * id or email and falls back to the signed-in user.
 */
import Routes.{prefix => _prefix}

package controllers {

import models.{UUID, User}
import play.api.mvc._

class Profile extends Pages {
  private def show(user: Option[User]) = user.fold(notFound("No such user."))(u =>
    page(Ok, u.fullName, p("Email: " + u.email) + p("Institution: " + u.institution)))

  private def editForm(status: Status, fullName: String, institution: String, msg: String) =
    page(status, "Edit profile", p(msg) + form(_prefix + "profile/submitChanges", input("fullName", fullName), input("institution", institution)))

  def viewProfileUUID(uuid: UUID) = Action { show(User.findById(uuid)) }

  def viewProfile(email: Option[String]) = Action { implicit request =>
    // No email means the caller's own profile, so that case needs sign-in; an unknown email gives
    // 404.
    email.fold(signedIn(u => show(Some(u))))(e => show(User.findByEmail(e)))
  }

  def editProfile() = Action { implicit request => signedIn(u => editForm(Ok, u.fullName, u.institution, "")) }

  def submitChanges() = Action { implicit request =>
    signedIn { u =>
      val (fullName, institution) = (field("fullName"), field("institution"))
      // An empty full name re-renders the form with the typed values and a 400, and nothing is
      // saved.
      if (fullName.isEmpty) editForm(BadRequest, fullName, institution, "A full name is required.")
      else {
        User.save(u.copy(fullName = fullName, institution = institution))
        Redirect(_prefix + "profile/viewProfile/" + u.id)
      }
    }
  }
}

}
