// Stand-in Minecraft server: runs the plugin jar via Bukkit's plugin manager on "<player>: <text>" lines; "console" holds every permission.
import static org.mockito.Mockito.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;

/**
 * Loads the jar given as first argument, then for each stdin line dispatches "/" text as a command
 * or fires a chat event, echoing it unless cancelled.
 */
public class Server{
	public static void main(String[] args) throws Exception{
		org.bukkit.Server server = mock(org.bukkit.Server.class);
		when(server.getLogger()).thenReturn(java.util.logging.Logger.getLogger(""));
		SimpleCommandMap commands = new SimpleCommandMap(server);
		SimplePluginManager manager = new SimplePluginManager(server, commands);
		when(server.getPluginManager()).thenReturn(manager);
		Bukkit.setServer(server);
		manager.registerInterface(JavaPluginLoader.class);
		manager.enablePlugin(manager.loadPlugin(new java.io.File(args[0])));
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			String[] s = in.nextLine().split(": ", 2);
			CommandSender sender = mock((Class<? extends CommandSender>) (s[0].equals("console") ? CommandSender.class : Player.class), a -> {
				if(!a.getMethod().getName().equals("sendMessage")) return s[0].equals("console");
				System.out.println("[" + s[0] + "] " + ChatColor.stripColor(a.getArgument(0)));
				return null;
			});
			if(s[1].startsWith("/")){
				commands.dispatch(sender, s[1].substring(1));
			}else{
				AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(true, (Player) sender, s[1], new HashSet<>());
				manager.callEvent(e);
				if(!e.isCancelled()) System.out.println("<" + s[0] + "> " + s[1]);
			}
		}
	}
}
