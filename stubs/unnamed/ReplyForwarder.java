// Stand-in for the pay plug-in's task listener (outside code): hands a value or an error to the reply.
package unnamed;

public final class ReplyForwarder implements Continuation {
    public final PigeonReply reply;

    public ReplyForwarder(PigeonReply reply) {
        this.reply = reply;
    }

    @Override
    public Object invoke(Object outcome) {
        if (outcome instanceof Throwable) {
            reply.error((Throwable) outcome);
        } else {
            reply.success(outcome);
        }
        return SuspendedValue.INSTANCE;
    }
}
