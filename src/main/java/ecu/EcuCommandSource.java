package ecu;

import app.channel.ChannelProvider;

/**
 * The command re-sync channel under the name SendCommandOperation gives it.
 */
public interface EcuCommandSource extends ChannelProvider {
}
