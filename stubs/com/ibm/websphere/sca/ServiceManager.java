// Stand-in for the SCA runtime's ServiceManager: finds the service wired under a reference name.
package com.ibm.websphere.sca;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceManager {
    public static final ServiceManager INSTANCE = new ServiceManager();

    private final Map<String, Object> services = new ConcurrentHashMap<>();

    public void wire(String referenceName, Object service) {
        services.put(referenceName, service);
    }

    public Object locateService(String referenceName) {
        return services.get(referenceName);
    }
}
