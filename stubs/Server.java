// Stand-in for the Minecraft server: runs the plugin jar through Bukkit's plugin manager and reads "<player>: <text>" lines.
import static org.mockito.Mockito.*;
import java.io.File;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;

public class Server{
	public static void main(String[] args) throws Exception{
		org.bukkit.Server server = mock(org.bukkit.Server.class);
		when(server.getLogger()).thenReturn(Logger.getLogger(""));
		SimpleCommandMap commands = new SimpleCommandMap(server);
		SimplePluginManager manager = new SimplePluginManager(server, commands);
		when(server.getPluginManager()).thenReturn(manager);
		Bukkit.setServer(server);
		manager.registerInterface(JavaPluginLoader.class);
		manager.enablePlugin(manager.loadPlugin(new File(args[0])));
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			String[] s = in.nextLine().split(": ", 2);
			Player p = mock(Player.class, a -> {
				if(a.getMethod().getName().equals("sendMessage")) System.out.println("[" + s[0] + "] " + ChatColor.stripColor(a.getArgument(0)));
				return null;
			});
			if(s[1].startsWith("/")){
				commands.dispatch(p, s[1].substring(1));
			}else{
				AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(true, p, s[1], new HashSet<>());
				manager.callEvent(e);
				if(!e.isCancelled()) System.out.println("<" + s[0] + "> " + s[1]);
			}
		}
	}
}
