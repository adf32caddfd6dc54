// Stand-in for the pay SDK's mapper from the back end's acknowledgement state (outside code).
package unnamed;

import ru.rustore.sdk.pay.model.AcknowledgementState;

public final class AckStateMapper {
    public AcknowledgementState mapToModel(String state) {
        return AcknowledgementState.valueOf(state);
    }
}
