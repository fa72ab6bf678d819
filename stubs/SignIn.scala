// Stand-in for the sign-in service: the signed-in user is the email in the request's X-User header, if any.
package signin

import play.api.mvc.RequestHeader

object SignIn {
  def email(request: RequestHeader) = request.headers.get("X-User").filter(_.nonEmpty)
}
