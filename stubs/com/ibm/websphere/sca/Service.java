// Stand-in for the SCA runtime's Service: a wired partner that is invoked by operation name.
package com.ibm.websphere.sca;

public interface Service {
    Object invoke(String operationName, Object input);
}
