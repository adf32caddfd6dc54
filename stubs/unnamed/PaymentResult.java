// Stand-in for the pay SDK's purchase result (outside code): what the sheet closes with or its result screen shows.
package unnamed;

import java.io.Serializable;

public interface PaymentResult extends Serializable {
}
