/*
 * JUnit tests that drive the controllers inside a FakeApplication loaded from application.conf.
 * Each request sets its signed-in user with the X-User header that SignIn reads. run calls an
 * action from a reverse-router object directly with a POST form body, while route goes through
 * Routes. The model stores are singleton objects, so each test uses its own emails to stay apart
 * from data left by the others.
 */
import controllers.ref._
import models._
import org.junit.Assert._
import org.junit.Test
import play.api.mvc._
import play.api.test._
import play.api.test.Helpers._
import scala.concurrent.Future

class ControllersTest {
  val (errors, profile, spaces) = (new ReverseError, new ReverseProfile, new ReverseSpaces)

  System.setProperty("config.resource", "application.conf")
  def app[A](block: => A) = running(FakeApplication())(block)
  def req(user: String, path: String, method: String = "GET") = FakeRequest(method, path).withHeaders("X-User" -> user)
  /**
   * Every direct call is a POST to "/"; the actions don't look at the method or path, so this
   * works for GET actions too.
   */
  def run(ref: HandlerRef[_], user: String, form: (String, String)*) = call(ref.handler.asInstanceOf[EssentialAction], req(user, "/", "POST").withFormUrlEncodedBody(form: _*))
  def check(result: Future[Result], code: Int, texts: String*) = {
    assertEquals(code, status(result))
    texts.foreach(t => assertTrue(t, contentAsString(result).contains(t)))
  }
  def redirected(result: Future[Result], to: String) = assertTrue(redirectLocation(result).get.startsWith(to))
  /**
   * Takes the new space's id from the redirect Location, which assumes the prefix "/".
   */
  def create(user: String, name: String) = UUID(redirectLocation(run(spaces.submit(), user, "name" -> name)).get.stripPrefix("/spaces/"))

  @Test def routes() = app {
    check(route(req("rita@x", "/spaces/new")).get, 200, "spaces/submit")
    // Encoded path segments come back decoded, so %2Fspaces%2F42 becomes the link /spaces/42.
    check(route(req("", "/error/authenticationRequiredMessage/Sign%20in/%2Fspaces%2F42")).get, 401, "Sign in", "href=\"/spaces/42\"")
    check(route(req("rita@x", "/profile/viewProfile")).get, 200, "rita@x")
    // A non-numeric size fails binding and gives 400.
    check(route(req("", "/spaces?size=x")).get, 400)
  }

  @Test def errorPages() = app {
    check(run(errors.incorrectPermissions("No way"), ""), 403, "No way")
    check(run(errors.notActivated(), ""), 403, "not activated")
    check(run(errors.authenticationRequired(), ""), 401, "sign in")
    check(run(errors.notAuthorized("Private", "42", "space"), ""), 403, "Private", "href=\"/spaces/42/addRequest\"")
  }

  @Test def editAndViewProfile() = app {
    check(run(profile.editProfile(), "pat@x"), 200, "value=\"pat@x\"")
    val id = User.findByEmail("pat@x").get.id
    redirected(run(profile.submitChanges(), "pat@x", "fullName" -> "Pat", "institution" -> "Uni"), "/profile/viewProfile/" + id)
    check(run(profile.viewProfile(Some("pat@x")), ""), 200, "Pat", "Uni")
    check(run(profile.viewProfileUUID(id), ""), 200, "Pat")
    check(run(profile.submitChanges(), "pat@x", "fullName" -> ""), 400)
    check(run(profile.viewProfile(Some("none@x")), ""), 404)
    redirected(run(profile.editProfile(), ""), "/error/authenticationRequiredMessage/")
  }

  @Test def createViewAndStage() = app {
    val id = create("sam@x", "Birds")
    ProjectSpace.save(ProjectSpace.findById(id).get.copy(stagingArea = List("a", "b", "c")))
    // The staging list a, b, c, read in reverse with size 2, shows c then b.
    check(run(spaces.getSpace(id, 2, "desc"), "sam@x"), 200, "Birds", "sam@x: Admin", "<ul><li>c</li><li>b</li></ul>")
    check(run(spaces.getSpace(id, 2, "asc"), "sam@x"), 200, "<ul><li>a</li><li>b</li></ul>")
    check(run(spaces.stagingArea(id, 1, 2), "sam@x"), 200, "<ul><li>a</li></ul>")
  }

  @Test def editSpace() = app {
    val id = create("eve@x", "Old")
    check(run(spaces.updateSpace(id), "eve@x"), 200, "value=\"Old\"", "space_id")
    redirected(run(spaces.submit(), "eve@x", "name" -> "New", "space_id" -> id.stringify), "/spaces/" + id)
    check(run(spaces.submit(), "eve@x", "name" -> "", "space_id" -> id.stringify), 400)
    check(run(spaces.getSpace(id, 1, ""), "eve@x"), 200, "New")
  }

  @Test def listFiltersAndPages() = app {
    val lou = User.findOrCreate("lou@x").id
    // Spaces L0, L1 and L2 are created 0, 1 and 2 seconds after the epoch; a and c are the ISO
    // instants of L0 and L2.
    val Seq(a, _, c) = Seq("public", "trial", "public").zipWithIndex.map { case (status, i) =>
      ProjectSpace.save(ProjectSpace(UUID.generate(), "L" + i, "", new java.util.Date(1000L * i), lou, status, Map(lou -> "Admin"), Nil, Nil, Nil)).created.toInstant.toString
    }
    def names(when: String, date: String, size: Int, showPublic: Boolean) = Seq("L0", "L1", "L2").filter(contentAsString(run(
      spaces.list(when, date, size, "", Some("lou@x"), true, showPublic, false, false), "lou@x")).contains)
    // Before L2's instant leaves L1 and L0. After L0's instant with size 1 keeps the oldest later
    // space, L1. No date with showPublic keeps the newest public space, L2.
    assertEquals(Seq("L0", "L1"), names("b", c, 5, false))
    assertEquals(Seq("L1"), names("a", a, 1, false))
    assertEquals(Seq("L2"), names("", "", 1, true))
    check(route(req("", "/spaces?date=May")).get, 400)
  }

  @Test def followingSpaces() = app {
    create("fay@x", "Older")
    // The pause gives the two spaces different creation times, so the newest-first order is fixed.
    Thread.sleep(5)
    create("fay@x", "Newer")
    check(run(spaces.followingSpaces(1, 1, ""), "fay@x"), 200, "Older")
  }

  @Test def requestAndInvite() = app {
    val id = create("ida@x", "Club")
    // A new space is private and joe has no role, so viewing it redirects.
    redirected(run(spaces.getSpace(id, 1, ""), "joe@x"), "/error/notAuthorized?")
    check(run(spaces.addRequest(id), "joe@x"), 200, "sent")
    check(run(spaces.manageUsers(id), "ida@x"), 200, "<li>joe@x</li>")
    redirected(run(spaces.inviteToSpace(id), "ida@x", "email" -> "joe@x", "role" -> "Editor"), "/spaces/" + id + "/users")
    check(run(spaces.manageUsers(id), "ida@x"), 200, "joe@x: Editor", "Requests:</p><ul></ul>")
    // joe is now an Editor, so an admin-only page redirects to noPermissions.
    redirected(run(spaces.selectExtractors(id), "joe@x"), "/error/noPermissions?")
    check(run(spaces.inviteToSpace(id), "ida@x", "email" -> "vi@x", "role" -> "Owner"), 400)
  }

  @Test def extractors() = app {
    val id = create("max@x", "Tools")
    check(run(spaces.selectExtractors(id), "max@x"), 200, "value=\"text-ocr\"")
    // The unconfigured value bogus must be dropped, and the config must list text-ocr.
    redirected(run(spaces.updateExtractors(id), "max@x", "extractors" -> "text-ocr", "extractors" -> "bogus"), "/spaces/" + id)
    check(run(spaces.getSpace(id, 1, ""), "max@x"), 200, "Extractors: text-ocr<")
  }
}
