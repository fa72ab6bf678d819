/*
 * Builds handler references for the error-page actions. Each method looks up the controllers.Error
 * instance through the running application's global settings, falling back to DefaultGlobal when
 * no application is started. It calls the matching action and pairs the result with a HandlerDef
 * naming the controller, method, parameter types, GET verb, doc text and path under the Routes
 * prefix. The methods share no state.
 */
import Routes.{prefix => _prefix}
import play.core.Router._

package controllers.ref {

  class ReverseError {

  
    def incorrectPermissions(msg:String): play.api.mvc.HandlerRef[_] = {
      // The lookup repeats on every call, and the empty doc string means the route carried no
      // comment.
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Error]).incorrectPermissions(msg), HandlerDef(this, "controllers.Error", "incorrectPermissions", Seq(classOf[String]), "GET", """""", _prefix + """error/noPermissions""")
      )
    }
  
    def authenticationRequiredMessage(msg:String, url:String): play.api.mvc.HandlerRef[_] = {
      // Each $name<[^/]+> matches one segment of non-slash characters, so
      // error/authenticationRequiredMessage/denied/home binds msg to denied and url to home; a url
      // containing a slash would not fit.
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Error]).authenticationRequiredMessage(msg, url), HandlerDef(this, "controllers.Error", "authenticationRequiredMessage", Seq(classOf[String], classOf[String]), "GET", """""", _prefix + """error/authenticationRequiredMessage/$msg<[^/]+>/$url<[^/]+>""")
      )
    }
  
    def notActivated(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Error]).notActivated(), HandlerDef(this, "controllers.Error", "notActivated", Seq(), "GET", """""", _prefix + """error/notActivated""")
      )
    }
  
    /**
     * ----------------------------------------------------------------------
     * ERRORS
     * ----------------------------------------------------------------------
     */
    def authenticationRequired(): play.api.mvc.HandlerRef[_] = {
      // The doc string is the ERRORS banner copied verbatim, dashes and line breaks included.
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Error]).authenticationRequired(), HandlerDef(this, "controllers.Error", "authenticationRequired", Seq(), "GET", """ ----------------------------------------------------------------------
 ERRORS
 ----------------------------------------------------------------------""", _prefix + """error/authenticationRequired""")
      )
    }
  
    /**
     * None of the three Strings appears in the fixed path error/notAuthorized, yet the type list
     * records all three in order.
     */
    def notAuthorized(msg:String, id:String, resourceType:String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Error]).notAuthorized(msg, id, resourceType), HandlerDef(this, "controllers.Error", "notAuthorized", Seq(classOf[String], classOf[String], classOf[String]), "GET", """""", _prefix + """error/notAuthorized""")
      )
    }
  
  }

}
