# Test: one session through the stand-in.
mvn -q -B package dependency:copy-dependencies || exit 1
c=target/AntiSwear/config.yml
rm -rf target/AntiSwear
{
	timeout 60 sh -c "until [ -s $c ]; do sleep 1; done"
	cat $c > target/seen
	printf 'steve: hi\nsteve: damn it\n'
	printf 'BadWords:\n- heck\n' > $c
	printf 'steve: /asreload\nconsole: /asreload\nsteve: heck no\nsteve: /asinfo\nsteve: /asversion\n'
} | timeout 120 java -cp 'target/dependency/*' stubs/Server.java target/AntiSwear-1.0.jar >> target/seen
rm -rf target/AntiSwear
p=0 f=0
while read -r w; do
	read -r g <&3
	[ "$w" = "$g" ] && p=$((p+1)) || { f=$((f+1)); echo "expected $w, got $g"; }
done 3<target/seen <<'EOF'
BadWords:
- damn
- hell
- crap
<steve> hi
[steve] [AntiSwear] Don't Swear!
[console] [AntiSwear] Reloaded the AntiSwear config!
[steve] [AntiSwear] Don't Swear!
[steve] [AntiSwear] EasyAntiSwear plugin by Tilbeck! http://plugins.example/easy-anti-swear
[steve] [AntiSwear] |Version 1.0|
EOF
echo "$p passed, $f failed"
[ $f = 0 ]
