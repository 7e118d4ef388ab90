package app.channel;

import app.sprot.ErrorCode;
import app.transport.Transport;

import com.solraria.kaas.core.VirtualKeyPrivate;

import io.reactivex.Single;

/**
 * Brings the vehicle up to date with the key's ECU messages after a refused command, before the
 * command is written once more.
 */
public interface ChannelProvider {

    Single<ErrorCode> open(Transport transport, VirtualKeyPrivate virtualKey);
}
