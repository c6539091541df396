/*
 * Callback value tied to one channel; the constructor throws if the channel is null.
 */
package app.flow;

import app.channels.BufferedMessageChannel;
import app.channels.MessageChannel;
import app.checks.Checks;

public final class ChannelClosed extends CellCallback {
   public final MessageChannel channel;

   public ChannelClosed(BufferedMessageChannel channel) {
      Checks.paramNotNull(channel, "channel");
      this.channel = channel;
   }
}
