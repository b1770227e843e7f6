package mc.sayda.creraces;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.loading.StandInLauncher;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the mod in the stand-in host with a new world for each test, and acts lines out as the player would.
 */
public abstract class StandInTest {
	@TempDir
	protected Path gameDir;
	protected StandInLauncher launcher;
	protected String startOutput;

	@BeforeEach
	void startHost() throws Exception {
		startOutput = run(() -> {
			launcher = new StandInLauncher(gameDir);
			launcher.start();
		});
	}

	@AfterEach
	void stopHost() throws Exception {
		run(() -> launcher.stop());
	}

	/** Acts the lines out and returns what was printed. */
	protected String act(String... lines) throws Exception {
		return run(() -> {
			for (String line : lines)
				launcher.act(line);
		});
	}

	protected String run(ThrowingRunnable work) throws Exception {
		PrintStream original = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true));
		try {
			work.run();
		} finally {
			System.setOut(original);
		}
		original.print(captured);
		return captured.toString();
	}

	/** Stops the host and starts it again on the same folder: the configs are read again, the world and player kept. */
	protected String restart() throws Exception {
		return run(() -> {
			launcher.stop();
			launcher = new StandInLauncher(gameDir);
			launcher.start();
		});
	}

	/** The command line that sets one of the player's attached variables. */
	protected static String setVar(String field, Object value) {
		return "/data modify entity @s neoforge:attachments.creraces:player_variables." + field + " set value " + value;
	}

	protected ServerPlayer player() {
		return launcher.player();
	}

	protected CreracesModVariables.PlayerVariables serverVars() {
		return player().getData(CreracesModVariables.PLAYER_VARIABLES);
	}

	protected CreracesModVariables.PlayerVariables clientVars() {
		return Minecraft.getInstance().player.getData(CreracesModVariables.PLAYER_VARIABLES);
	}

	protected interface ThrowingRunnable {
		void run() throws Exception;
	}
}
