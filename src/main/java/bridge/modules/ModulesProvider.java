/*
 * Contract exposing a map of modules and a list of services.
 */
package bridge.modules;

import java.util.List;
import java.util.Map;

public interface ModulesProvider {
    Map getModulesMap();

    List getServices();
}
