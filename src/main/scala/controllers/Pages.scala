/*
 * Shared HTML-building and sign-in helpers mixed into every controller. Plain text goes through
 * esc, but ul and page insert already-built markup as is, so callers escape the pieces first.
 */
import Routes.{prefix => _prefix}

package controllers {

import models.User
import play.api.mvc._
import play.twirl.api.{Html, HtmlFormat}
import play.utils.UriEncoding
import signin.SignIn

trait Pages extends Controller {
  def esc(text: String) = HtmlFormat.escape(text).body
  def enc(segment: String) = UriEncoding.encodePathSegment(segment, "utf-8")
  def p(text: String) = "<p>" + esc(text) + "</p>"
  def ul(items: Seq[String]) = items.map("<li>" + _ + "</li>").mkString("<ul>", "", "</ul>")
  def link(href: String, text: String) = s"""<a href="${esc(href)}">${esc(text)}</a>"""
  def input(name: String, value: String) = s"""$name <input name="$name" value="${esc(value)}">"""
  def form(action: String, fields: String*) = fields.mkString(s"""<form method="post" action="${esc(action)}">""", "", "<button>Save</button></form>")
  def page(status: Status, title: String, body: String) =
    status(Html(s"<!DOCTYPE html><title>${esc(title)}</title><h1>${esc(title)}</h1>$body"))
  def notFound(msg: String) = page(NotFound, "Not found", p(msg))

  /**
   * Gives Nil when the body isn't form-encoded or lacks the field; field takes the first value or
   * an empty string.
   */
  def fields(name: String)(implicit request: Request[AnyContent]) = request.body.asFormUrlEncoded.flatMap(_.get(name)).getOrElse(Nil)
  def field(name: String)(implicit request: Request[AnyContent]) = fields(name).headOption.getOrElse("")

  /**
   * Any email that SignIn.email reports, taken from a non-empty X-User header, gets a user record
   * made on first use.
   */
  def user(implicit request: RequestHeader) = SignIn.email(request).map(User.findOrCreate)
  def signedIn(f: User => Result)(implicit request: RequestHeader) =
    // Requests with no signed-in user go to the sign-in-required page, with the original URI
    // passed as an encoded path segment.
    user.fold(Redirect(_prefix + "error/authenticationRequiredMessage/" + enc("Please sign in first.") + "/" + enc(request.uri)))(f)
}

}
