/*
 * Builds reverse handler references for the actions of controllers.Spaces, so that a caller can
 * get an action together with a description of its route. Each method pairs the controller call
 * with a HandlerDef that records the controller and method names, the parameter classes, the HTTP
 * verb, a route comment and the path pattern under the imported prefix. The methods share no state
 * and can be called in any order. Each call looks up the controller instance again rather than
 * caching it.
 */
import Routes.{prefix => _prefix}

package controllers.ref {

import play.api.{DefaultGlobal, Play}

import play.api.mvc.HandlerRef

import models.UUID


// Controllers are resolved through the running application's global settings, or the default global when none is running.
class ReverseSpaces {

/**
 * This method shares its path with selectExtractors, and only the verb in the HandlerDef, POST
 * here and GET there, tells the two routes apart. The segment $id<[^/]+> matches one non-empty run
 * of characters other than a slash. With a prefix of "/", the path "/spaces/abc/extractors" binds
 * id to "abc", and "/spaces/a/b/extractors" does not match.
 */
def updateExtractors(id:UUID): HandlerRef[_] = new HandlerRef(
   Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).updateExtractors(id), HandlerDef(this, "controllers.Spaces", "updateExtractors", Seq(classOf[UUID]), "POST", """""", _prefix + """spaces/$id<[^/]+>/extractors""")
)
                      

/**
 * The parameter classes are listed in the same order as the call's arguments: UUID, Int, String.
 * If one list is reordered without the other, the route description no longer agrees with the
 * call.
 */
def getSpace(id:UUID, size:Int, direction:String): HandlerRef[_] = new HandlerRef(
   Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).getSpace(id, size, direction), HandlerDef(this, "controllers.Spaces", "getSpace", Seq(classOf[UUID], classOf[Int], classOf[String]), "GET", """""", _prefix + """spaces/$id<[^/]+>""")
)
                      

/**
 * The path has no dynamic segment, so index, size and mode are not taken from the path pattern
 * recorded here.
 */
def followingSpaces(index:Int, size:Int, mode:String): HandlerRef[_] = new HandlerRef(
   Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).followingSpaces(index, size, mode), HandlerDef(this, "controllers.Spaces", "followingSpaces", Seq(classOf[Int], classOf[Int], classOf[String]), "GET", """""", _prefix + """spaces/following""")
)
                      

/**
 * HandlerRef takes the controller call by name, so the action is called with id only when its
 * handler is asked for.
 */
def inviteToSpace(id:UUID): HandlerRef[_] = new HandlerRef(
   Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).inviteToSpace(id), HandlerDef(this, "controllers.Spaces", "inviteToSpace", Seq(classOf[UUID]), "POST", """""", _prefix + """spaces/$id<[^/]+>/invite""")
)
                      

/**
 * An empty Seq() records that the action takes no parameters. The path is the fixed literal
 * "spaces/submit".
 */
def submit(): HandlerRef[_] = new HandlerRef(
   Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).submit(), HandlerDef(this, "controllers.Spaces", "submit", Seq(), "POST", """""", _prefix + """spaces/submit""")
)
                      

/**
 * This is the GET counterpart of updateExtractors on the same pattern. Both must keep identical
 * path strings for the pair to describe one URL.
 */
def selectExtractors(id:UUID): HandlerRef[_] = new HandlerRef(
   Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).selectExtractors(id), HandlerDef(this, "controllers.Spaces", "selectExtractors", Seq(classOf[UUID]), "GET", """""", _prefix + """spaces/$id<[^/]+>/extractors""")
)
                      

/**
 * Only id appears in the pattern, as the segment between "spaces/" and "/users".
 */
def manageUsers(id:UUID): HandlerRef[_] = new HandlerRef(
   Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).manageUsers(id), HandlerDef(this, "controllers.Spaces", "manageUsers", Seq(classOf[UUID]), "GET", """""", _prefix + """spaces/$id<[^/]+>/users""")
)
                      

/**
 * Three parameters are recorded, but only id is bound from the path. index and limit appear in the
 * HandlerDef's parameter classes and not in the pattern.
 */
def stagingArea(id:UUID, index:Int, limit:Int): HandlerRef[_] = new HandlerRef(
   Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).stagingArea(id, index, limit), HandlerDef(this, "controllers.Spaces", "stagingArea", Seq(classOf[UUID], classOf[Int], classOf[Int]), "GET", """""", _prefix + """spaces/$id<[^/]+>/stagingArea""")
)
                      

/**
 * The path "spaces/new" is fixed and has no id segment.
 */
def newSpace(): HandlerRef[_] = new HandlerRef(
   Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).newSpace(), HandlerDef(this, "controllers.Spaces", "newSpace", Seq(), "GET", """""", _prefix + """spaces/new""")
)
                      

/**
 * The route is declared with GET, and id is taken from the single segment before "/updateSpace".
 */
def updateSpace(id:UUID): HandlerRef[_] = new HandlerRef(
   Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).updateSpace(id), HandlerDef(this, "controllers.Spaces", "updateSpace", Seq(classOf[UUID]), "GET", """""", _prefix + """spaces/$id<[^/]+>/updateSpace""")
)
                      

/**
 * The route is declared with GET, and id is taken from the one segment before "/addRequest".
 */
def addRequest(id:UUID): HandlerRef[_] = new HandlerRef(
   Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).addRequest(id), HandlerDef(this, "controllers.Spaces", "addRequest", Seq(classOf[UUID]), "GET", """""", _prefix + """spaces/$id<[^/]+>/addRequest""")
)
                      

/* ----------------------------------------------------------------------
 Spaces
 ---------------------------------------------------------------------- */

def list(when:String, date:String, size:Int, mode:String, owner:Option[String], showAll:Boolean, showPublic:Boolean, onlyTrial:Boolean, showOnlyShared:Boolean): HandlerRef[_] = new HandlerRef(
   Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).list(when, date, size, mode, owner, showAll, showPublic, onlyTrial, showOnlyShared), HandlerDef(this, "controllers.Spaces", "list", Seq(classOf[String], classOf[String], classOf[Int], classOf[String], classOf[Option[String]], classOf[Boolean], classOf[Boolean], classOf[Boolean], classOf[Boolean]), "GET", """ ----------------------------------------------------------------------
 Spaces
 ----------------------------------------------------------------------""", _prefix + """spaces""")
)
                      


}

}
