/*
 * Renders the error pages that other controllers redirect to, as small HTML pages with a 401 or
 * 403 status.
 */
import Routes.{prefix => _prefix}

package controllers {

import play.api.mvc._

class Error extends Pages {
  def incorrectPermissions(msg: String) = Action { page(Forbidden, "No permission", p(msg)) }

  def authenticationRequiredMessage(msg: String, url: String) = Action { page(Unauthorized, "Sign in required", p(msg) + link(url, url)) }

  def notActivated() = Action { page(Forbidden, "Account not activated", p("Your account is not activated yet.")) }

  def authenticationRequired() = Action { page(Unauthorized, "Sign in required", p("Please sign in.")) }

  def notAuthorized(msg: String, id: String, resourceType: String) = Action {
    // Only a "space" resource gets an Ask to join link, with its id path-encoded.
    page(Forbidden, "Not authorized", p(msg) + (if (resourceType == "space") link(_prefix + "spaces/" + enc(id) + "/addRequest", "Ask to join") else ""))
  }
}

}
