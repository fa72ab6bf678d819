/*
 * Builds handler references for the profile actions in the same way: resolve the
 * controllers.Profile instance from the running application's global settings or DefaultGlobal,
 * call the action with its arguments, and attach a HandlerDef carrying controller and method
 * names, parameter types, HTTP verb, the doc text copied from the route comment, and the path
 * under the Routes prefix. The methods are independent and keep no state.
 */
import Routes.{prefix => _prefix}
import play.core.Router._

package controllers.ref {

  class ReverseProfile {

  
    /**
     * deprecated use profile/:uuid
     */
    def viewProfileUUID(uuid:models.UUID): play.api.mvc.HandlerRef[_] = {
      // The uuid segment matches any run of non-slash characters, and its parameter type is
      // recorded as models.UUID.
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Profile]).viewProfileUUID(uuid), HandlerDef(this, "controllers.Profile", "viewProfileUUID", Seq(classOf[models.UUID]), "GET", """ deprecated use profile/:uuid""", _prefix + """profile/viewProfile/$uuid<[^/]+>""")
      )
    }
  
    /**
     * ----------------------------------------------------------------------
     * PROFILE
     * ----------------------------------------------------------------------
     * deprecated use profile/:uuid
     */
    def viewProfile(email:Option[String]): play.api.mvc.HandlerRef[_] = {
      // email is absent from the path, which ends at profile/viewProfile, and classOf records only
      // the erased Option type.
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Profile]).viewProfile(email), HandlerDef(this, "controllers.Profile", "viewProfile", Seq(classOf[Option[String]]), "GET", """ ----------------------------------------------------------------------
 PROFILE
 ----------------------------------------------------------------------
 deprecated use profile/:uuid""", _prefix + """profile/viewProfile""")
      )
    }
  
    def submitChanges(): play.api.mvc.HandlerRef[_] = {
      // This is the only POST handler in this class; the other three are GET.
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Profile]).submitChanges(), HandlerDef(this, "controllers.Profile", "submitChanges", Seq(), "POST", """""", _prefix + """profile/submitChanges""")
      )
    }
  
    def editProfile(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Profile]).editProfile(), HandlerDef(this, "controllers.Profile", "editProfile", Seq(), "GET", """""", _prefix + """profile/editProfile""")
      )
    }
  
  }

}
