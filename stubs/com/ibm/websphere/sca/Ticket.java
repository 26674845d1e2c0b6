// Stand-in for the SCA runtime's Ticket of an asynchronous call.
package com.ibm.websphere.sca;

public interface Ticket {
}
