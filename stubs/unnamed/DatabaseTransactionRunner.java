// Stand-in for two outside roles under one name: Google data transport's event-store task (its store and scheduler)
// and the Flutter embedding's BasicMessageChannel (messenger, channel name and codec).
package unnamed;

public final class DatabaseTransactionRunner {
    public final Object store;
    public final Object scheduler;
    public final MessageSender messenger;
    public final String name;
    public final PigeonCodec codec;

    public DatabaseTransactionRunner(DatabaseHelper store, LogRequestBuilder scheduler) {
        this.store = store;
        this.scheduler = scheduler;
        this.messenger = null;
        this.name = null;
        this.codec = null;
    }

    public DatabaseTransactionRunner(MessageSender messenger, String name, PigeonCodec codec, Object taskQueue) {
        this.store = null;
        this.scheduler = null;
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, ChannelReply reply) {
        messenger.send(name, codec.encodeMessage(message), bytes -> reply.reply(codec.decodeMessage(bytes)));
    }
}
