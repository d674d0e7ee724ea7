package garvidor.companyapp.training.Network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * One instance per ApplicationComponent, that is per API url Splash builds the graph for.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface RetrofitScope {
}
