/*
 * Serves the app's HTTP routes from one table of verb, path template and handler builder. Each
 * template is turned once into a Play PathPattern. On a request under the current prefix, the
 * entries with the request's method are tried in table order. The first entry whose pattern
 * matches binds its path and query parameters and returns the handler from the reverse-router
 * objects. The prefix is mutable and is read again on every request and by the controllers when
 * they build links, so it has to be set before serving.
 */
import controllers.ref._
import models.UUID
import play.api.mvc._
import play.core.{DynamicPart, PathPattern, StaticPart}
import play.core.Router._
import scala.language.implicitConversions

/** The router Play loads; each route runs through its reverse router. */
object Routes extends play.core.Router.Routes {
  /**
   * Table paths have no leading slash, so the prefix should end with one: with "/" the path
   * "spaces/new" serves "/spaces/new".
   */
  private var _prefix = "/"
  def setPrefix(prefix: String) = _prefix = prefix
  def prefix = _prefix

  /**
   * Lets path parameters bind to UUID by wrapping the raw segment and unbinding through stringify;
   * any string is accepted, with no format check.
   */
  private implicit val uuidBinder = PathBindable.bindableString.transform[UUID](UUID(_), _.stringify)
  /**
   * A missing query parameter takes the given default; one that fails to convert, such as size=x
   * for an Int, makes call answer 400.
   */
  private def q[T: QueryStringBindable](params: RouteParams, key: String, default: T) = params.fromQuery[T](key, Some(default))
  private def id(params: RouteParams) = params.fromPath[UUID]("id")
  private implicit def handler(ref: HandlerRef[_]): Handler = ref.handler
  private val (error, profile, spaces) = (new ReverseError, new ReverseProfile, new ReverseSpaces)

  private val table: Seq[(String, String, RouteParams => Handler)] = Seq(
    ("GET", "error/noPermissions", p => call(q(p, "msg", ""))(error.incorrectPermissions(_))),
    ("GET", "error/authenticationRequiredMessage/:msg/:url", p => call(p.fromPath[String]("msg"), p.fromPath[String]("url"))(error.authenticationRequiredMessage(_, _))),
    ("GET", "error/notActivated", p => error.notActivated()),
    ("GET", "error/authenticationRequired", p => error.authenticationRequired()),
    ("GET", "error/notAuthorized", p => call(q(p, "msg", ""), q(p, "id", ""), q(p, "resourceType", ""))(error.notAuthorized(_, _, _))),
    ("GET", "profile/viewProfile/:uuid", p => call(p.fromPath[UUID]("uuid"))(profile.viewProfileUUID(_))),
    ("GET", "profile/viewProfile", p => call(q(p, "email", Option.empty[String]))(profile.viewProfile(_))),
    ("POST", "profile/submitChanges", p => profile.submitChanges()),
    ("GET", "profile/editProfile", p => profile.editProfile()),
    ("GET", "spaces", p => call(q(p, "when", ""), q(p, "date", ""), q(p, "size", 12), q(p, "mode", ""), q(p, "owner", Option.empty[String]),
      q(p, "showAll", true), q(p, "showPublic", false), q(p, "onlyTrial", false), q(p, "showOnlyShared", false))(spaces.list(_, _, _, _, _, _, _, _, _))),
    ("GET", "spaces/new", p => spaces.newSpace()),
    ("GET", "spaces/following", p => call(q(p, "index", 0), q(p, "size", 12), q(p, "mode", ""))(spaces.followingSpaces(_, _, _))),
    ("POST", "spaces/submit", p => spaces.submit()),
    ("GET", "spaces/:id", p => call(id(p), q(p, "size", 12), q(p, "direction", "desc"))(spaces.getSpace(_, _, _))),
    ("GET", "spaces/:id/updateSpace", p => call(id(p))(spaces.updateSpace(_))),
    ("GET", "spaces/:id/users", p => call(id(p))(spaces.manageUsers(_))),
    ("POST", "spaces/:id/invite", p => call(id(p))(spaces.inviteToSpace(_))),
    ("GET", "spaces/:id/addRequest", p => call(id(p))(spaces.addRequest(_))),
    ("GET", "spaces/:id/stagingArea", p => call(id(p), q(p, "index", 0), q(p, "limit", 12))(spaces.stagingArea(_, _, _))),
    ("GET", "spaces/:id/extractors", p => call(id(p))(spaces.selectExtractors(_))),
    ("POST", "spaces/:id/extractors", p => call(id(p))(spaces.updateExtractors(_))))

  /**
   * Example: "spaces/:id/users" becomes spaces, /, a one-segment dynamic id, /, users; tail drops
   * the leading slash part because matching runs on the path after the prefix is cut off.
   */
  private val patterns = table.map { case (verb, path, handler) =>
    (verb, PathPattern(path.split("/").flatMap(s => Seq(StaticPart("/"), if (s.startsWith(":")) DynamicPart(s.tail, "[^/]+", true) else StaticPart(s))).tail), handler)
  }

  def documentation = table.map { case (verb, path, _) => (verb, prefix + path, "") }

  /**
   * Function.unlift makes this a partial function, so a request outside the prefix or with no
   * matching verb and path is left undefined. The view is lazy, so entries after the first match
   * aren't tried, which is why spaces/new sits above spaces/:id.
   */
  def routes = Function.unlift { (request: RequestHeader) =>
    if (!request.path.startsWith(prefix)) None
    else patterns.view.filter(_._1 == request.method).flatMap { case (_, pattern, handler) =>
      pattern(request.path.drop(prefix.length)).map(groups => handler(RouteParams(groups, request.queryString)))
    }.headOption
  }
}
